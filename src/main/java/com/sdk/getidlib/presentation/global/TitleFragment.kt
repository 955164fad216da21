/*
 * Screen that shows only the title stored by create, which tests read back as the shown title.
 */
package com.sdk.getidlib.presentation.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class TitleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(context).apply { text = requireArguments().getString("title") }

    companion object {
        fun create(title: String) = TitleFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}
