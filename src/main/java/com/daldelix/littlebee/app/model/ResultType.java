/*
 * Three states a result can be in: still loading, a message, or the final result.
 */
package com.daldelix.littlebee.app.model;

public enum ResultType {
	LOADING,
	MSG,
	RESULT
}
