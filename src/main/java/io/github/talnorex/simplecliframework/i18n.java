/*
 * Returns the menu's fixed texts (exit label, number prompt, invalid-input message) in the
 * language passed at construction, picking each by a switch on that enum; App calls these while
 * printing the menu and reading a choice.
 */
package io.github.talnorex.simplecliframework;

class i18n {

    private Language language;

    Language getLanguage() {
        return language;
    }

    private void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * The language is set only here, so each instance answers in one language for its lifetime.
     */
    i18n(Language language) {
        this.setLanguage(language);
    }

    String exit() {
        switch (this.getLanguage()) {
            case ENGLISH:
                return "Exit";
            case SPANISH:
                return "Salir";
            // Reached only for a constant with no case above, giving an empty text.
            default:
                return "";
        }
    }

    String enterNumber() {
        switch (this.getLanguage()) {
            case ENGLISH:
                return "Please enter the number of an option";
            case SPANISH:
                return "Por favor, introduzca el número de una opción";
            default:
                return "";
        }
    }

    String invalidInput() {
        switch (this.getLanguage()) {
            case ENGLISH:
                return "The input is invalid. Please try again.";
            case SPANISH:
                return "La entrada no es válida. Por favor, inténtalo de nuevo.";
            default:
                return "";
        }
    }
}
