/*
 * Empty class with no fields or methods.
 */
package com.ralrovel.insurance.entity;

public class IcomeUser {
}
