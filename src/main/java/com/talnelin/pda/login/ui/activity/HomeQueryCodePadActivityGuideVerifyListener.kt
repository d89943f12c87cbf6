/*
 * Accepts the dialog input only when it equals the login station code with its first four
 * characters removed.
 */
package com.talnelin.pda.login.ui.activity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.talnelin.pda.login.ui.dialog.VerifyDialog
import com.talnelin.station.data.manager.UseInfoManager

class HomeQueryCodePadActivityGuideVerifyListener : VerifyDialog.OnVerifyListener {
    override fun onVerify(content: String, dialog: CustomDialog): Boolean {
        val loginStationCode = UseInfoManager.instance.getLoginStationCode()
        // A null station code gives a null substring, so no input matches, while a code shorter
        // than four characters makes substring throw.
        val substring = loginStationCode?.substring(4, loginStationCode.length)
        return content == substring
    }
}
