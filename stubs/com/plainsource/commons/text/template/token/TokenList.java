/*
 * Stand-in for com.plainsource.commons.text.template.token.TokenList, which no registry serves: only
 * the members this program calls.
 */
package com.plainsource.commons.text.template.token;

import java.util.List;

/**
 * The tokens of one repetition of the template block ${begin:name} ... ${end:name}.
 */
public class TokenList {

    private final String name;
    private final List<Token> tokens;

    public TokenList(String name, List<Token> tokens) {
        this.name = name;
        this.tokens = tokens;
    }

    public boolean addToken(Token token) {
        return tokens.add(token);
    }

    public String getName() {
        return name;
    }

    public List<Token> getTokens() {
        return tokens;
    }
}
