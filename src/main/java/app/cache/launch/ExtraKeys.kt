/*
 * Holds the string keys that IntentLauncher uses to pass launch options to IntentHelper. Each key
 * is decoded once, when the object is first accessed.
 */
package app.cache.launch

import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings

object ExtraKeys {
    val actionKey: String = EncodedStrings.decodeActionKey()
    /**
     * This key and finishKey are both produced by decodeCommonKey.
     */
    val fragmentKey: String = EncodedStrings.decodeCommonKey()
    val finishKey: String = EncodedStrings.decodeCommonKey()
    val priorityKey: String = EncodedStrings.decodePriorityKey()
    val animatedKey: String = EncodedStrings.decodeAnimatedKey()

    /**
     * Initializers run in declaration order, so this decode runs after animatedKey and before
     * taskIdKey; newTaskKey below calls the same decoder again.
     */
    init {
        // result is not kept
        EncodedStrings.decodeNewTaskKey()
    }

    val taskIdKey: String = EncodedStrings.decodeTaskIdKey()
    val extraValueKey: String = EncodedStrings.decodeExtraValueKey()
    val gravityKey: String = EncodedStrings.decodeGravityKey()
    val enterAnimKey: String = EncodedStrings.decodeEnterAnimKey()
    val popEnterKey: String = EncodedStrings.decodePopEnterAnimKey()
    val exitAnimKey: String = EncodedStrings.decodeExitAnimKey()
    val popExitKey: String = EncodedStrings.decodePopExitAnimKey()
    val newTaskKey: String = EncodedStrings.decodeNewTaskKey()
    val contextKey: String = StringDecryptor.decrypt2(byteArrayOf(), 80)
}
