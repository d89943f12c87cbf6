/*
 * Subclasses AndroidX FileProvider with no added behavior.
 */
package com.talnelin.framework.update.config;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
