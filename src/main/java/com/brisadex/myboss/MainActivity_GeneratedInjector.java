/*
 * ActivityC extends this interface, which makes it the component that injects a MainActivity.
 */
package com.brisadex.myboss;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
