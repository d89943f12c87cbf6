/* JS SDK of the app's web bridge: zf.invoke(api, params, callback) calls the native
   interface __zf.invoke(api, jsonParams, callbackId); native answers through
   zf._callback('{"callbackId":..,"code":0,"data":..}') (code -1 with "msg" on failure). */
(function () {
  if (window.zf) return;
  var callbacks = {}, seq = 0;
  window.zf = {
    invoke: function (api, params, callback) {
      var id = '';
      if (callback) {
        id = 'zf_cb_' + (++seq);
        callbacks[id] = callback;
      }
      window.__zf.invoke(api, JSON.stringify(params || {}), id);
    },
    _callback: function (json) {
      var result = JSON.parse(json);
      var callback = callbacks[result.callbackId];
      if (callback) {
        delete callbacks[result.callbackId];
        callback(result);
      }
    }
  };
})();
