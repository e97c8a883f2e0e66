/*
 * Maps the message feed into Epoxy items, one per message, or a single empty-state item when the
 * list is null or empty. Setting messageList requests an asynchronous rebuild. Row taps go to the
 * optional MessageListener.
 */
package com.selnonex.dairyqueen.features.mydq.messages

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import of.Message
import qi.EmptyMessagesModel
import qi.MessageItemModel

class MessagesController(
    private val messageListener: MessageListener? = null
) : AsyncEpoxyController(true) {
    var messageList: List<Message>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Copied into a local so the smart cast after the null check holds for the mutable
        // property.
        val messageList = messageList

        if (!messageList.isNullOrEmpty()) {
            for (message in messageList) {
                // Ids derive from message.id, so rows keep their ids when the order changes. A row
                // counts as read when readAt is non-null.
                add(
                    MessageItemModel()
                        .id("message${message.id}")
                        .imageUrl(message.imageUrl)
                        .title(message.title)
                        .date(message.date?.let { message.dateFormatter.format(it) })
                        .isRead(message.readAt != null)
                        .onClick(View.OnClickListener {
                            // Does nothing when no listener was passed in.
                            messageListener?.onMessageSelected(message)
                        })
                )
            }
        } else {
            add(EmptyMessagesModel().id())
        }
    }

    interface MessageListener {
        fun onMessageSelected(message: Message)
    }
}
