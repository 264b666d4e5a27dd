package app.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Without a uri, two people whose names read alike are the same person, in a set or map too. */
public class PersonCompatTest {

    @Test
    public void peopleWithTheSameNameTextHashAlike() {
        PersonCompat plain = person("Ann");
        // StringBuilder's equals compares identity, so equality has to come from the text of the
        // names, not from the CharSequence objects.
        PersonCompat built = person(new StringBuilder("Ann"));
        assertEquals(plain, built);
        assertEquals(plain.hashCode(), built.hashCode());
    }

    private static PersonCompat person(CharSequence name) {
        PersonCompat person = new PersonCompat();
        person.name = name;
        person.key = "friend";
        return person;
    }
}
