package com.brisadex.myboss
