package app.security.decrypt

import org.junit.Assert.assertEquals
import org.junit.Test

class StringLayerTest {

    private val empty get() = ByteArray(0)

    @Test
    fun everyNameOfTheDecoderReadsAnEmptyArrayAsAnEmptyString() {
        val read = listOf(
            ByteDecoder.decode(empty, 75), ByteDecoder.decrypt(empty, 1),
            StringDecryptor.decrypt(empty, 2), StringDecryptor.decrypt2(empty, 3), StringDecryptor.decode(empty, 4),
            StringDecryptor.ds(empty, 5), StringDecryptor.getString(empty, 6), AltStringDecryptor.decrypt(empty, 7),
            app.security.decrypt.strings.codec.StringDecryptor.decrypt(empty, 8),
            app.security.strings.decrypt.runtime.StringDecryptor.decrypt(empty, 9),
            app.security.decrypt.string.codec.TextDecryptor.decrypt(empty, 10),
            app.security.decrypt.text.codec.ByteDecryptor.decrypt(empty, 11),
            app.common.security.strings.codec.StringCipher.decode(empty, 12),
            app.common.security.strings.codec.StringDecoder.decode(empty, 13),
            app.common.text.codec.strings.StringDecoder.decode(empty, 14),
            app.text.codec.strings.decode.ByteStringDecoder.decode(empty, 15),
            app.text.codec.strings.decode.StringDecoder.decode(empty, 16),
            common.obfuscation.strings.codec.core.StringDecoder.decode(empty, 17),
            common.obfuscation.strings.codec.core.StringDecoderAlt.decode(empty, 18),
            core.text.codec.string.decode.StringDecoder.decode(empty, 19),
            core.text.codec.string.decode.TextDecoder.decode(empty, 20),
            core.util.text.secure.codec.StringCipher.decode(empty, 21),
            core.util.text.secure.codec.StringDecoder.decode(empty, 22),
            guard.strings.runtime.codec.decoders.StringDecoder.decode(empty, 23),
            guard.strings.runtime.codec.decoders.StringDecoderAlt.decode(empty, 24),
            guard.text.codec.cipher.impl.StringDecoder.decode(empty, 25),
            lib.strings.codec.decode.bytes.SecondaryByteDecoder.decode(empty, 26),
            obfstrings.core.decode.cipher.bytes.StringDecoder.decode(empty, 27),
            obfstrings.core.decode.cipher.bytes.TextDecoder.decode(empty, 28),
            runtime.strings.codec.bytes.decode.TextDecoder.decode(empty, 29),
            secure.strings.codec.core.decode.StringDecoder.decode(empty, 30),
            shaded.strings.codec.runtime.decode.StringDecoder.decode(empty, 31),
            shaded.strings.codec.runtime.decode.TPDecryptor.decrypt2(empty, 32),
            shared.support.text.codec.impl.StringCipher.decode(empty, 33),
            shared.support.text.codec.impl.StringDecoder.decode(empty, 34),
            shield.text.crypt.codec.strings.StringDecoder.decode(empty, 35),
            strguard.runtime.text.codec.impl.StringDecoder.decode(empty, 36),
            stringcodec.runtime.core.text.decoder.StringDecoder.decode(empty, 37),
            stringcrypt.runtime.core.codec.impl.StringDecoder.decode(empty, 38),
            stringcrypt.runtime.core.codec.impl.StringDecoderAlt.decode(empty, 39),
            strings.runtime.core.codec.text.StringDecoder.decode(empty, 40),
            strings.runtime.core.codec.text.TextDecoder.decode(empty, 41),
            support.strings.codec.impl.decode.ByteStringDecoder.decode(empty, 42),
            text.encoded.strings.decode.core.StringDecoder.decode(empty, 43),
            text.encoded.strings.decode.core.StringUnpacker.decode(empty, 44),
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(empty, 45),
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(empty, 46),
            app.strings.EncodedStrings.configBaseUrl(),
            app.strings.res.popup.text.PopupStrings.bannerAdName(),
            guard.keys.event.popup.stat.values.StatEvents.popupShowEvent(),
            app.res.strings.store.values.StringDecoder.decodeClick(),
            app.strings.encoded.resource.table.text.StringDecoder.decodeString20(),
            app.strings.codec.text.core.runtime.StringDecoder.decodeString148(),
            o00O000.strings.ads.embed.stats.keys.placementId(),
        )
        read.forEach { assertEquals("", it) }
    }

    @Test
    fun classesThatDecodeWhileTheyLoadCanBeLoaded() {
        // a Java static initialiser and a Kotlin companion's init block that decode
        listOf("com.mc.tts.widget.TTSManager", "com.vellafen.api.log.dispatch.LogDispatcher").forEach {
            Class.forName(it, true, javaClass.classLoader)
        }
    }
}
