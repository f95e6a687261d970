package com.dn.vi.app.scaffold

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base activity: the one screen kept when the others are finished on a safe back press.
 */
abstract class ScaffoldActivity : AppCompatActivity()
