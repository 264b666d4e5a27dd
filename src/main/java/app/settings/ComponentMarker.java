/*
 * Empty marker type; HiltBaseFragment casts its generated component to it before injecting.
 */
package app.settings;

public interface ComponentMarker  {
}
