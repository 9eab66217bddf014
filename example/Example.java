import io.github.talnorex.simplecliframework.App;
import io.github.talnorex.simplecliframework.Language;
import io.github.talnorex.simplecliframework.MenuEntry;

/**
 * A small menu: two entries that print something, and a hidden one that the second reveals
 */
public class Example {

    public static void main(String[] args) {
        App app = new App("Example", Language.ENGLISH);

        MenuEntry secret = new MenuEntry(
            "Secret",
            () -> System.out.println("You found the secret.")
        );
        secret.setHidden(true);

        app.add(new MenuEntry("Say hello", () -> System.out.println("Hello!")));
        app.add(new MenuEntry("Reveal the secret", () -> {
            // Takes effect the next time the menu is printed.
            secret.setHidden(false);
            System.out.println("A new entry is in the menu.");
        }));
        // Added last while hidden; it appears in the menu only after the second entry's action
        // clears the flag.
        app.add(secret);

        app.start();
    }
}
