// Stand-in for the app store's page of this app (market://details), which can't be had here: it
// names the app and closes on "Back".
package com.tordatix.store

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class StoreAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(this@StoreAct).apply {
                text = "App store: ${intent.data?.getQueryParameter("id")} ★★★★★"
                setTextColor(Color.BLACK)
            })
            addView(Button(this@StoreAct).apply {
                text = "Back"
                setOnClickListener { finish() }
            })
        })
    }
}
