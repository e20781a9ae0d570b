package com.dranelix.android.base.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical linear layout the app's lists use. */
class RecyclerLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
