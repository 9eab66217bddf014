package io.github.talnorex.simplecliframework;

/**
 * Individual menu entry
 */
@SuppressWarnings("unused")
public class MenuEntry {

    /**
     * Takes the option number, then its label; the trailing newline ends each menu line.
     */
    @SuppressWarnings("StringConcatenationMissingWhitespace")
    static String FORMAT = "* %d - %s\n";

    private String name;
    private boolean hidden;
    private Closure closure;

    String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * Determine whether the entry is hidden
     *
     * @return Whether the entry is hidden
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Set whether the entry should be hidden
     *
     * @param hidden The desired visibility
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    private Closure getClosure() {
        return closure;
    }

    private void setClosure(Closure closure) {
        this.closure = closure;
    }

    /**
     * Creates an instance of MenuEntry
     *
     * @param name The name to give the entry
     * @param closure The closure that will deal with the entry
     */
    public MenuEntry(String name, Closure closure) {
        this.setName(name);
        this.setClosure(closure);
        this.setHidden(false);
    }

    /**
     * Calls the closure given at construction; a null closure fails here, not when the entry is
     * made.
     */
    void execute() {
        this.getClosure().onOptionSelected();
    }

    public interface Closure {
        void onOptionSelected();
    }
}
