package com.brisadex.myboss.ui.audiobook
