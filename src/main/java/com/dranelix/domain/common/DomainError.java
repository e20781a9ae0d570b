/*
 * A marker interface with no members, so implementers share only this type.
 */
package com.dranelix.domain.common;

public interface DomainError {
}
