/*
 * Runs a numbered console menu: start prints the visible entries from 1 upward plus an exit option
 * 0, reads a number from standard input and runs the chosen entry's action, repeating until 0 is
 * chosen or input ends. Entries keep the order they were added in. Hidden ones are filtered out
 * both when printing and when reading, so a typed number maps to the entry shown beside it. Prompt
 * and error texts come from the i18n helper built for the constructor's language.
 */
package io.github.talnorex.simplecliframework;

import java.util.ArrayList;
import java.util.InputMismatchException;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.jetbrains.annotations.Nullable;

/**
 * Simple CLI app featuring a menu with options
 */
public class App {

    private String name;
    private ArrayList<MenuEntry> entries;
    private i18n i18n;

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * Create a new App instance
     *
     * @param name The name of the menu
     * @param language The menu's language
     */
    public App(String name, Language language) {
        setName(name);
        this.i18n = new i18n(language);
        this.entries = new ArrayList<>();
    }

    /**
     * Recomputed on every call, so changing an entry's hidden flag shows up at the next menu
     * print.
     */
    private MenuEntry[] getVisibleEntries() {
        return entries
            .stream()
            .filter(entry -> !entry.isHidden())
            .toArray(MenuEntry[]::new);
    }

    private void printMenu() {
        MenuEntry[] entries = getVisibleEntries();

        //noinspection StringConcatenationMissingWhitespace
        System.out
            .println("*** " + this.getName() + " ***\n");

        // Entries are shown as index plus one, which leaves 0 for exit.
        for (int i = 0; i < entries.length; i++) {
            System.out.printf(
                MenuEntry.FORMAT,
                i + 1,
                entries[i].getName()
            );
        }

        System.out.printf(
            MenuEntry.FORMAT,
            0,
            this.i18n.exit()
        );
    }

    @Nullable
    private MenuEntry waitForUserChoice() {
        Scanner input = new Scanner(System.in);

        MenuEntry[] entries = this.getVisibleEntries();

        try {
            System.out.print("\n" + this.i18n.enterNumber() + ": ");
            int userChoice = input.nextInt();

            // The accepted range is 0 to the number of visible entries; with three entries, 4 or
            // -1 prints the error and asks again.
            if (userChoice < 0 || userChoice > entries.length) {
                System.out.println(this.i18n.invalidInput());
                return this.waitForUserChoice();
            }

            if (userChoice == 0) {
                return null;
            }

            // Choice 2 maps to index 1 of the same filtered array that was printed.
            return entries[userChoice - 1];
        }
        catch (InputMismatchException e) {
            System.out.println(this.i18n.invalidInput());
            return this.waitForUserChoice();
        }
        catch (NoSuchElementException e) {
            // End of input exits like 0.
            return null;
        }
    }

    /**
     * Add a new entry to the menu
     *
     * @param entry The entry to add
     */
    public void add(MenuEntry entry) {
        this.entries.add(entry);
    }

    /**
     * Start the menu
     */
    public void start() {
        MenuEntry currentEntry;

        // The null returned for 0 or end of input is the only way out of this loop.
        do {
            this.printMenu();

            currentEntry = this.waitForUserChoice();

            if (currentEntry != null) {
                System.out.println();
                currentEntry.execute();
                System.out.println();
            }
        } while (currentEntry != null);
    }
}
