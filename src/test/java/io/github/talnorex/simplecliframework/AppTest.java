/*
 * Tests drive App.start through run, which swaps System.in for scripted input and System.out for a
 * captured UTF-8 buffer, then puts both back. Entries made by entry record their names in ran when
 * chosen, so each test can check which actions ran, in what order, against the printed menu.
 */
package io.github.talnorex.simplecliframework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class AppTest {

    /**
     * JUnit Jupiter makes a new test instance per method by default, so this list starts empty in
     * each test.
     */
    private final List<String> ran = new ArrayList<>();

    private MenuEntry entry(String name) {
        return new MenuEntry(name, () -> ran.add(name));
    }

    /**
     * Runs the app on the given input lines, handed out one line per read as a terminal does, and
     * returns what it printed.
     */
    private static String run(App app, String... lines) throws UnsupportedEncodingException {
        Iterator<String> next = Arrays.asList(lines).iterator();
        InputStream in = new InputStream() {
            // Starts empty so the first read pulls in the first scripted line.
            private ByteArrayInputStream line = new ByteArrayInputStream(new byte[0]);

            private boolean hasLine() {
                // A new line is loaded only when the current one is used up, so one read never
                // spans two lines; once no lines remain, reads return -1.
                if (line.available() == 0 && next.hasNext()) {
                    byte[] bytes = (next.next() + "\n").getBytes(StandardCharsets.UTF_8);
                    line = new ByteArrayInputStream(bytes);
                }
                return line.available() > 0;
            }

            @Override
            public int read() {
                return hasLine() ? line.read() : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return hasLine() ? line.read(b, off, len) : -1;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The originals are saved so the finally block can restore them even if start throws.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        System.setIn(in);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            app.start();
        }
        finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void runsChosenEntriesUntilExit() throws Exception {
        App app = new App("Test", Language.ENGLISH);
        app.add(entry("A"));
        app.add(entry("B"));

        // "2" runs B, "1" runs A and "0" exits, so ran holds B then A.
        String out = run(app, "2", "1", "0");

        assertEquals(Arrays.asList("B", "A"), ran);
        assertTrue(out.startsWith("*** Test ***\n\n* 1 - A\n* 2 - B\n* 0 - Exit\n"
            + "\nPlease enter the number of an option: "), out);
    }

    @Test
    void rejectsNonNumbersAndOutOfRangeChoices() throws Exception {
        App app = new App("Test", Language.ENGLISH);
        app.add(entry("A"));

        // With one entry only 0 and 1 are valid, so "x", "2" and "-1" each give the invalid
        // message, three in all.
        String out = run(app, "x", "2", "-1", "1", "0");

        assertEquals(Arrays.asList("A"), ran);
        // A limit of -1 keeps trailing empty pieces, so pieces minus one equals the number of
        // messages even if one ends the output.
        assertEquals(3, out.split("The input is invalid. Please try again.", -1).length - 1, out);
    }

    @Test
    void hiddenEntriesAreSkippedAndRenumbered() throws Exception {
        App app = new App("Test", Language.ENGLISH);
        MenuEntry hidden = entry("B");
        hidden.setHidden(true);
        app.add(entry("A"));
        app.add(hidden);
        app.add(new MenuEntry("C", () -> {
            ran.add("C");
            hidden.setHidden(false);
        }));

        // The first "2" picks C because B is hidden; C then unhides B, which becomes 2, so the
        // second "2" runs B.
        String out = run(app, "2", "2", "0");

        assertEquals(Arrays.asList("C", "B"), ran);
        String first = out.substring(0, out.indexOf("* 0 - Exit"));
        assertTrue(first.contains("* 2 - C\n"), out);
        assertFalse(first.contains(" - B"), out);
        assertTrue(out.contains("* 2 - B\n* 3 - C\n"), out);
    }

    @Test
    void spanishTexts() throws Exception {
        // "x" is there to make the Spanish invalid-input message appear.
        String out = run(new App("Test", Language.SPANISH), "x", "0");

        assertTrue(out.contains("* 0 - Salir\n"), out);
        assertTrue(out.contains("Por favor, introduzca el número de una opción: "), out);
        assertTrue(out.contains("La entrada no es válida. Por favor, inténtalo de nuevo."), out);
    }
}
