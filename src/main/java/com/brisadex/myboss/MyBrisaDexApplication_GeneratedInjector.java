/*
 * SingletonC extends this interface, which makes it the component that injects the application
 * object.
 */
package com.brisadex.myboss;

public interface MyBrisaDexApplication_GeneratedInjector {
  void injectMyBrisaDexApplication(MyBrisaDexApplication myBrisaDexApplication);
}
