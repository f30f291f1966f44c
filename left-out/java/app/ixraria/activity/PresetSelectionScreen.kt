/*
 * Inflates the preset selection layout, finds its six child views by id and wires them up: a list
 * adapter with a vertical linear layout, a title that may come from the launching intent, click
 * handlers on two image views, a text watcher on the search field and, on API 29 and above, a
 * window insets listener. The views are looked up one after another, and the first one that is
 * absent ends onCreate with an exception naming its resource id. Once everything is bound, the
 * screen asks for the notification permission if it is not granted and the device runs Android 13
 * or later.
 */
package app.ixraria.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.w2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapters.PresetAdapter
import app.ixraria.R
import ui.BaseActivity
import ui.ClickHandler
import ui.InsetsListener

class PresetSelectionScreen : BaseActivity() {

    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    lateinit var binding: h4_2

    lateinit var adapter: PresetAdapter

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the result API requires. The callback is empty, so a grant or a denial changes nothing on
     * this screen.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String?> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToRoot false, so the root is later passed to
        // setContentView on its own.
        val view = layoutInflater.inflate(R.layout.activity_preset_selection, null, false)
        // id of the view that is looked up last, reported if it is missing
        var missingId = R.id.btn_close
        // Each nested lookup first records the id it is about to search for. When a lookup returns
        // null, control falls through to the throw with missingId holding exactly that view's id.
        val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_close)
        if (btnClose != null) {
            missingId = R.id.et_clear
            val etClear = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.et_clear)
            if (etClear != null) {
                missingId = R.id.et_search
                val etSearch = ViewBindings.findChildViewById<EditText>(view, R.id.et_search)
                if (etSearch != null) {
                    missingId = R.id.rv_presets
                    val rvPresets = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_presets)
                    if (rvPresets != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                        if (titleView != null) {
                            missingId = R.id.tv_empty
                            val tvEmpty = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_empty)
                            if (tvEmpty != null) {
                                // Reached only after all six lookups succeed, so every view handed
                                // to the constructor is non-null.
                                binding = h4_2(
                                    view as ConstraintLayout,
                                    btnClose,
                                    etClear,
                                    etSearch,
                                    rvPresets,
                                    titleView,
                                    tvEmpty,
                                    1
                                )

                                setContentView(binding.k())

                                adapter = PresetAdapter(this)
                                (binding.f as RecyclerView).adapter = adapter
                                (binding.f as RecyclerView).layoutManager = LinearLayoutManager(this)
                                // With extras present, the title shows the string stored under
                                // Intent.EXTRA_INTENT, or the preset_screen_title string when that
                                // key is absent. With no extras, the title keeps whatever text the
                                // layout gives it.
                                intent.extras?.let { extras ->
                                    (binding.g as AppCompatTextView).text = extras.getString(
                                            Intent.EXTRA_INTENT,
                                            getString(R.string.preset_screen_title))
                                }
                                (binding.c as AppCompatImageView).setOnClickListener(ClickHandler(this, 1))
                                (binding.e as EditText).addTextChangedListener(w2_2(this, 2))
                                (binding.d as AppCompatImageView).setOnClickListener(ClickHandler(this, 2))

                                // The check is strictly greater than P, so the insets listener is
                                // installed only from API 29 up.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    binding.k().setOnApplyWindowInsetsListener(InsetsListener(1, this))
                                }

                                // The request runs only when both conditions hold: the permission
                                // is not reported as granted, and SDK_INT is at least 33, where
                                // POST_NOTIFICATIONS is a runtime permission.
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                }
                                // The success path ends here, so any code below runs only after a
                                // failed lookup.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric id into its full resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
