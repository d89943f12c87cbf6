/*
 * androidx counterpart of OnResultFragment, with the same subject bookkeeping per request code.
 */
package com.miroto.activity.lib.result

import android.content.Intent
import android.util.SparseArray

import androidx.fragment.app.Fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OnResultSupportFragment : Fragment() {
    private val subjects = SparseArray<PublishSubject<ActivityResultInfo>>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val subject = subjects[requestCode]
        if (subject != null) {
            subject.onNext(ActivityResultInfo(requestCode, resultCode, data))
            subject.onComplete()
        }
        // The entry is removed even when no subject matched, so results with unknown codes are
        // ignored.
        subjects.remove(requestCode)
    }

    fun startForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> {
        val subject = PublishSubject.create<ActivityResultInfo>()
        subjects.put(requestCode, subject)
        // Launching in doOnSubscribe attaches the subscriber before any result can arrive, since a
        // PublishSubject drops items sent while it has no subscribers. Every subscription launches
        // the activity again.
        return subject.doOnSubscribe { startActivityForResult(intent, requestCode) }
    }
}
