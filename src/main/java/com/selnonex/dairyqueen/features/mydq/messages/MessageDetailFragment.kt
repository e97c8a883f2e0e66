/*
 * Reads the Message from the fragment arguments, marks it read, and fills the title, date, image,
 * body and link button from it. Deletable messages outside the business_wide group get a red
 * delete menu item. That item writes the repository's Boolean result into the view model's
 * deleteStatus. The observer registered last closes the screen when that result is true. Views are
 * looked up with findRequiredView, which throws if the layout lacks one.
 */
package com.selnonex.dairyqueen.features.mydq.messages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import cm.setTextOrHide
import com.bumptech.glide.Glide
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.launch
import of.Message
import pi.BaseFragment
import rg.setVisible

/**
 * Displays a message from the feed with its title, date, image, body and an optional action button.
 */
class MessageDetailFragment : BaseFragment(R.layout.fragment_message_detail) {

    private val viewModel by viewModels<MessageDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if no message is stored under this key, so every caller must supply one.
        val message: Message = arguments?.getParcelable<Message>("bundleMessageKey")!!
        val messageId = message.id
        // Runs in the view model's scope, so the call is not cancelled with this view.
        viewModel.viewModelScope.launch {
            viewModel.userRepository.markMessageAsRead(messageId)
        }
        val actionBtn: Button = findRequiredView(view, R.id.ctaBtn)
        val messageBody: TextView = findRequiredView(view, R.id.messageBody)
        val messageDate: TextView = findRequiredView(view, R.id.messageDate)
        val messageImg: ImageView = findRequiredView(view, R.id.messageImg)
        val messageTitle: TextView = findRequiredView(view, R.id.messageTitle)
        val toolbar: Toolbar = findRequiredView(view, R.id.toolbar)

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.setNavigationContentDescription(R.string.toolbar_close)

        // only deletable messages outside the business_wide group get a delete action
        if (message.isDeletable && message.group != "business_wide") {
            // inflate the toolbar delete button
            toolbar.inflateMenu(R.menu.menu_mesage_detail)
            // The first item of the inflated menu is treated as the delete item.
            val menuItem: MenuItem = toolbar.menu.getItem(0)
            val toolbarTitle = SpannableString(getString(R.string.message_detail_delete))
            val spanColor = ContextCompat.getColor(requireContext(), R.color.errorRed)
            // The span runs from 0 to the title's length, so the whole label takes the error
            // colour.
            toolbarTitle.setSpan(
                ForegroundColorSpan(spanColor), 0, toolbarTitle.length, 0
            )
            menuItem.title = toolbarTitle
            toolbar.setOnMenuItemClickListener {
                viewModel.viewModelScope.launch {
                    viewModel.deleteStatus.value =
                        viewModel.userRepository.deleteUserMessage(message.id)
                }
                // Returning true marks the menu click as handled.
                return@setOnMenuItemClickListener true
            }
        }

        // if the feed entry has an image, use it, otherwise use the logo
        val img = message.imageUrl
        // A null, empty or whitespace-only URL falls back to the bundled logo, centred without
        // cropping.
        if (!img.isNullOrBlank()) {
            Glide.with(requireContext()).load(img).centerCrop().into(messageImg)
        } else {
            Glide.with(requireContext()).load(R.drawable.img_logo_blue_bg).centerInside().into(messageImg)
        }

        messageTitle.setTextOrHide(message.title)
        messageDate.setTextOrHide(message.date?.let { message.dateFormatter.format(it) })

        messageBody.setTextOrHide(message.body)

        val cta = message.actions
        // Only the first action is shown, and only when its URL is not blank; any further actions
        // are ignored.
        if (cta.isNotEmpty() && cta[0].url.isNotBlank()) {
            actionBtn.setVisible(true)
            actionBtn.text = cta[0].text
            actionBtn.setOnClickListener {
                // Hands the URI to whatever activity handles ACTION_VIEW for it.
                val urlIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.actions[0].url))
                ContextCompat.startActivity(requireContext(), urlIntent, null)
            }
        } else {
            actionBtn.setVisible(false)
        }

        // Bound to the view lifecycle, so the observer is removed with the view; a false result
        // leaves the screen open.
        viewModel.deleteStatus.observe(viewLifecycleOwner, { deleteSuccess ->
            if (deleteSuccess) {
                activity?.onBackPressed()
            }
        })
    }

    /**
     * Throws with the id's resource name when the child is absent, so a layout mismatch fails
     * immediately.
     */
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
}
