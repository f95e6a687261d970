/*
 * Adds no members of its own to HolderBase, so anything it offers is inherited.
 */
package app.compat;

import app.common.support.holder.HolderBase;

public class CompatHolder extends HolderBase {}
