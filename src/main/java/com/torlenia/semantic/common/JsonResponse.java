/*
 * Declares an empty response type with no fields or methods.
 */
package com.torlenia.semantic.common;

public class JsonResponse {
}
