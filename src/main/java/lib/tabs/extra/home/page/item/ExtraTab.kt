package lib.tabs.extra.home.page.item

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class ExtraTab : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 143)
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 205))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_extra
    }

    override fun getType(): Int {
        return 900
    }
}
