/*
 * Platform helper fragment that launches activities and turns each result into one emission.
 * startForResult stores a PublishSubject under the request code. onActivityResult emits to that
 * subject, completes it and removes the entry.
 */
package com.miroto.activity.lib.result

import android.app.Fragment
import android.content.Intent
import android.util.SparseArray

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OnResultFragment : Fragment() {
    private val subjects = SparseArray<PublishSubject<ActivityResultInfo>>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val subject = subjects[requestCode]
        if (subject != null) {
            subject.onNext(ActivityResultInfo(requestCode, resultCode, data))
            subject.onComplete()
        }
        subjects.remove(requestCode)
    }

    fun startForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> {
        val subject = PublishSubject.create<ActivityResultInfo>()
        // A second call with the same code replaces the earlier subject, which then never emits.
        subjects.put(requestCode, subject)
        return subject.doOnSubscribe { startActivityForResult(intent, requestCode) }
    }
}
