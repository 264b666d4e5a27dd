/*
 * Holds a parent reference with a mutable list of labels that starts with exactly one label.
 */
package app.model;

import app.data.ParentHolder;

import java.util.ArrayList;

public final class LabelGroup {
   public final ArrayList labels;
   public final ParentHolder parent;

   public LabelGroup(ParentHolder parent, String label) {
      super();
      this.parent = parent;
      this.labels = new ArrayList();
      this.labels.add(label);
   }
}
