package io.github.talnorex.simplecliframework;

/**
 * Language to use
 */
public enum Language {
    /**
     * English
     */
    ENGLISH,
    /**
     * Spanish
     */
    SPANISH
}
