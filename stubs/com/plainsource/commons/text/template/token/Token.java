/*
 * Stand-in for com.plainsource.commons.text.template.token.Token, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text.template.token;

/**
 * A value for the template placeholder ${name}.
 */
public class Token {

    private final String name;
    private final String value;

    public Token(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
