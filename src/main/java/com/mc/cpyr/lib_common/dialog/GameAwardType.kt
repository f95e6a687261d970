package com.mc.cpyr.lib_common.dialog

/** The kind of award a game hands out. */
enum class GameAwardType { REDPACKET, GIFTBAG, GOLD }
