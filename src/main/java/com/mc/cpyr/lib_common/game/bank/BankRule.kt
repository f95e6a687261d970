/*
 * Declares BankRule as an interface with no members.
 */
package com.mc.cpyr.lib_common.game.bank

interface BankRule {
}
