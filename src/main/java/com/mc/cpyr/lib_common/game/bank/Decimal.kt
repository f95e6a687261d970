package com.mc.cpyr.lib_common.game.bank

/** How many decimals a bank value shows. */
enum class Decimal(val digits: Int) { TWO_DECIMAL(2), THREE_DECIMAL(3) }
