/*
 * Keeps the home screen's state in flows: the stored config, the home article, the social wall,
 * whether the inbox has unread messages and the chosen line chart range. Each load launches a
 * coroutine in viewModelScope and writes the repository's result into a private mutable flow. The
 * screen reads that flow through its read-only twin. Only the article loads on creation; the
 * social wall and the unread check run when a caller asks.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.HomeArticle
import com.brisadex.myboss.models.SocialWallItem
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val graphQLRepository: GraphQLRepository
) : ViewModel() {

    /**
     * The dashboard comes from the stored config, so one must have been loaded before the home
     * screen is built.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    /**
     * Resource.Nothing until the first load finishes.
     */
    private val _homeArticle: MutableStateFlow<Resource<HomeArticle>> =
        MutableStateFlow(Resource.Nothing())
    val homeArticle: StateFlow<Resource<HomeArticle>> = _homeArticle

    private val _socialWallItems: MutableStateFlow<Resource<List<SocialWallItem>>> =
        MutableStateFlow(Resource.Nothing())
    val socialWallItems: StateFlow<Resource<List<SocialWallItem>>> = _socialWallItems

    private val _hasUnreadInboxMessages = MutableStateFlow(false)
    val hasUnreadInboxMessages: StateFlow<Boolean> = _hasUnreadInboxMessages

    private val _selectedLineChartMode = MutableStateFlow(LineChartMode.YEAR)
    val selectedLineChartMode: StateFlow<LineChartMode> = _selectedLineChartMode

    init {
        loadHomeArticle()
    }

    fun loadHomeArticle() {
        // Each call starts its own coroutine, so when calls overlap, the one that finishes last
        // sets the value.
        viewModelScope.launch {
            _homeArticle.value = graphQLRepository.loadHomeArticle()
        }
    }

    /**
     * Not called from init, so the wall stays Nothing until a caller runs this.
     */
    fun loadHomeSocialWall() {
        viewModelScope.launch {
            _socialWallItems.value = graphQLRepository.loadHomeSocialWall()
        }
    }

    /**
     * Without a signed-in user there is no inbox, so nothing is unread.
     */
    fun checkForUnreadInboxMessages(userId: String?) {
        if (userId == null) {
            _hasUnreadInboxMessages.value = false
            return
        }
        viewModelScope.launch {
            _hasUnreadInboxMessages.value = graphQLRepository.checkForUnreadInboxMessages(userId)
        }
    }

    /**
     * Only stores the choice; nothing is reloaded.
     */
    fun setSelectedLineChartMode(mode: LineChartMode) {
        _selectedLineChartMode.value = mode
    }
}
