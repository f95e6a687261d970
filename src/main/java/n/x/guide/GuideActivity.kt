package n.x.guide

import android.app.Activity
import android.os.Bundle
import com.vellafen.cleancore.R

/** The guide shown over the system folder picker: how to grant the folder; a tap closes it. */
class GuideActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        findViewById<android.view.View>(R.id.guide_root).setOnClickListener { finish() }
    }
}
