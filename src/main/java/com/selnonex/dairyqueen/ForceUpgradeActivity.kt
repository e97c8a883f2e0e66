/*
 * Shows a blocking upgrade screen built from an UpgradeConfig passed in the launching intent.
 * onCreate inflates the layout, checks that every required view exists, reads the config and
 * records a report, then fills the title, subtitle, image and button from it. The button sends the
 * user to the store listing of this app's own package.
 */
package com.selnonex.dairyqueen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.bumptech.glide.Glide
import com.selnonex.dairyqueen.production.R
import cm.CrashReporter
import ef.UpgradeConfig
import ve.BaseActivity

class ForceUpgradeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val constraintLayout =
            layoutInflater.inflate(R.layout.activity_force_upgrade, null, false) as ConstraintLayout
        // Every view of the layout is required; a missing one fails before the content is shown
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(constraintLayout.resources.getResourceName(id))
        )
        // The guidelines are looked up only to check that they exist; the views found are not
        // kept.
        constraintLayout.findViewById<Guideline>(R.id.endGuideline) ?: missingView(R.id.endGuideline)
        constraintLayout.findViewById<Guideline>(R.id.startGuideline) ?: missingView(R.id.startGuideline)
        val btnUpgrade = constraintLayout.findViewById<Button>(R.id.upgradeBtn) ?: missingView(R.id.upgradeBtn)
        val imgUpgrade = constraintLayout.findViewById<ImageView>(R.id.upgradeImg) ?: missingView(R.id.upgradeImg)
        val subTitleUpgrade =
            constraintLayout.findViewById<TextView>(R.id.upgradeSubTitle) ?: missingView(R.id.upgradeSubTitle)
        val titleUpgrade =
            constraintLayout.findViewById<TextView>(R.id.upgradeTitle) ?: missingView(R.id.upgradeTitle)
        setContentView(constraintLayout)
        // The launcher must put the config under this key; if it is absent, the !! throws and the
        // screen never shows.
        val upgradeConfig = intent.getParcelableExtra<UpgradeConfig>("UPGRADE_CONFIG")!!
        // The exception is recorded rather than thrown, and its message pairs a fixed version
        // string with the version required by the config.
        CrashReporter.getInstance()
            .recordException(Throwable("Forced Upgrade: 3.1.22 < ${upgradeConfig.version}"))

        // A null or blank URL skips loading, so the image view keeps what the layout gives it.
        if (!upgradeConfig.imageUrl.isNullOrBlank()) {
            Glide.with(this)
                .load(upgradeConfig.imageUrl)
                .into(imgUpgrade)
        }
        titleUpgrade.text = upgradeConfig.title
        subTitleUpgrade.text = upgradeConfig.subtitle
        btnUpgrade.text = upgradeConfig.buttonText
        btnUpgrade.setOnClickListener {
            // The market scheme with this app's package name asks the device to open the store
            // page for this app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }
}
