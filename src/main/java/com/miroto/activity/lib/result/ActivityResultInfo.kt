/*
 * Holds one delivered result: request code, result code and optional data Intent.
 */
package com.miroto.activity.lib.result

import android.content.Intent

class ActivityResultInfo(var requestCode: Int, var resultCode: Int, var data: Intent?)
