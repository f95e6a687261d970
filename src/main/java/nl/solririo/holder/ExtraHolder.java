/*
 * Adds no members to HolderBase; everything it offers is inherited from that base.
 */
package nl.solririo.holder;

import app.common.support.holder.HolderBase;

public class ExtraHolder extends HolderBase {}
