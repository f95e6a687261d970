package app.common.support.config.values;

/**
 * Base of the app's flag-value classes.
 */
public class FlagsBase {}
