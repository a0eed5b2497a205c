/*
 * Holds the inbox message list for the UI as a Resource in a state flow, filled from the GraphQL
 * repository. Marking all messages read and deleting a message both update local preferences, and
 * deletion also calls the REST repository for non-article messages. Both then reload the list
 * through loadInbox.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InboxViewModel @Inject constructor(
    private val graphQLRepository: GraphQLRepository,
    val preferencesHelper: PreferencesHelper,
    val restRepository: RestRepository
) : ViewModel() {
    /**
     * Reads the stored config once, at construction. The !! throws if no config is stored.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)
    private val _inboxMessages: MutableStateFlow<Resource<List<InboxMessage>>> = MutableStateFlow(Resource.Nothing())
    val inboxMessages: StateFlow<Resource<List<InboxMessage>>> = _inboxMessages

    fun loadInbox(userId: String?) {
        // A null user id leaves the current state unchanged.
        if (userId == null) return
        viewModelScope.launch {
            // The whole list is replaced by the result; when loads overlap, the last one to finish
            // wins.
            _inboxMessages.value = graphQLRepository.loadInboxMessages(userId)
        }
    }

    fun allReadClicked(userId: String?) {
        // Uses only the messages currently held. If the state has no data, nothing is marked and
        // only the reload runs.
        inboxMessages.value.data?.forEach {
            preferencesHelper.setArticleLastViewed(it.articleId)
        }
        loadInbox(userId)
    }

    fun deleteInboxMessage(inboxMessage: InboxMessage, userId: String?) {
        viewModelScope.launch {
            // Article messages only exist locally, so only other messages are deleted on the server
            if (!inboxMessage.isArticleMessage) {
                restRepository.deleteInboxMessage(userId, inboxMessage)
            }
            // Copies the stored id set, adds this id and writes the set back; an id that is
            // already stored leaves it unchanged.
            val notificationIds = preferencesHelper.getDeletedNotifications().toMutableSet()
            notificationIds.add(inboxMessage.id)
            preferencesHelper.setDeletedNotifications(notificationIds)
            // The reload starts only after the server call and the preference write have returned.
            loadInbox(userId)
        }
    }
}
