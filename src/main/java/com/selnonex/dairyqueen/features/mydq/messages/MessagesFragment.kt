/*
 * Shows the current user's messages in an Epoxy list and opens a detail screen for the one tapped.
 * The fragment looks up the recycler and toolbar in its root view and gives the recycler a linear
 * layout manager and a controller. It then observes the view model's messages, and each emission
 * replaces the controller's list. The toolbar's navigation button pops the back stack.
 */
package com.selnonex.dairyqueen.features.mydq.messages

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.selnonex.dairyqueen.production.R
import of.Message
import pi.BaseFragment

/**
 * Simple fragment to display a list of messages
 */
class MessagesFragment : BaseFragment(R.layout.fragment_messages) {

    /**
     * Scoped to this fragment, so the instance and its message LiveData survive configuration
     * changes.
     */
    private val viewModel: MessagesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the required views; a missing view fails with its resource name
        var id = R.id.messagesRecycler
        // Searches the descendants of the inflated root, which is why the lookup can return null.
        val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id)
        if (recyclerView != null) {
            // id is reassigned before each lookup so the exception names the view that was not
            // found. For example, if the recycler is found but the toolbar is not, the message
            // names the toolbar.
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
            if (toolbar != null) {
                // The root must be a CoordinatorLayout, otherwise this cast throws
                // ClassCastException.
                view as CoordinatorLayout

                val controller = MessagesController(messageListener = object : MessagesController.MessageListener {
                    override fun onMessageSelected(message: Message) {
                        // The destination reads the message under "bundleMessageKey". bundleOf
                        // throws IllegalArgumentException if Message is not a type a Bundle can
                        // hold.
                        findNavController().navigate(
                            R.id.action_bottomNavigationFragment_messageDetailFragment,
                            bundleOf("bundleMessageKey" to message)
                        )
                    }
                })

                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.setController(controller)

                toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
                toolbar.setNavigationContentDescription(R.string.toolbar_back)

                // Tied to viewLifecycleOwner so that updates stop once the view is destroyed, even
                // if the fragment itself is still alive.
                viewModel.messages.observe(viewLifecycleOwner) { controller.messageList = it }
                return
            }
        }
        // Reached only when either lookup returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    companion object {
        const val ARG_INDEX = 0
    }
}
