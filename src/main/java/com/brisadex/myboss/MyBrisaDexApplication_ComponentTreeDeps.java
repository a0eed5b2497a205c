/*
 * An empty final class with no fields, methods or annotations.
 */
package com.brisadex.myboss;

public final class MyBrisaDexApplication_ComponentTreeDeps {
}
