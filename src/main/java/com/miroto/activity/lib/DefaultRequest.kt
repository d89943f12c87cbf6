package com.miroto.activity.lib

/**
 * What ActivityUtil.with hands out: starts activities, with or without a result, from its target.
 */
class DefaultRequest(target: Target) : Target by target
