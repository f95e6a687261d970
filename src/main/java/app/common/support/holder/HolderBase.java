package app.common.support.holder;

/**
 * Base of the app's holder classes.
 */
public class HolderBase {}
