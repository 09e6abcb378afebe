/*
 * Stand-in for com.plainsource.commons.text.template.Template, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.text.template;

import com.plainsource.commons.text.template.token.Token;
import com.plainsource.commons.text.template.token.TokenList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * A text with placeholders. ${name} is replaced by the value of the first token of that name, and
 * by nothing when there is none. ${begin:name} ... ${end:name} is repeated once for each token list
 * of that name, in the order added; inside it a placeholder takes the list's token first.
 */
public abstract class Template {

    private static final Pattern BLOCK_OR_PLACEHOLDER =
            Pattern.compile("\\$\\{begin:(\\w+)\\}(.*?)\\$\\{end:\\1\\}|\\$\\{(\\w+)\\}", Pattern.DOTALL);
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)\\}");

    private final File templateFile;
    private String content;
    private final List<Token> tokens = new ArrayList<>();
    private final List<TokenList> tokenLists = new ArrayList<>();

    protected Template(File templateFile) throws IOException {
        this.templateFile = templateFile;
        this.content = FileUtils.readFileToString(templateFile, StandardCharsets.UTF_8);
    }

    protected Template(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("no template to read");
        }
        this.templateFile = null;
        try (InputStream in = inputStream) {
            this.content = IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }

    /**
     * Makes a value safe to stand in the template's language.
     */
    protected abstract String escape(String value);

    public void addToken(Token token) {
        tokens.add(token);
    }

    public void addToken(TokenList tokenList) {
        tokenLists.add(tokenList);
    }

    public String replaceTokens() {
        Matcher matcher = BLOCK_OR_PLACEHOLDER.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement;
            if (matcher.group(1) != null) {
                StringBuilder rows = new StringBuilder();
                for (TokenList tokenList : tokenLists) {
                    if (tokenList.getName().equals(matcher.group(1))) {
                        rows.append(fill(matcher.group(2), tokenList.getTokens()));
                    }
                }
                replacement = rows.toString();
            } else {
                replacement = valueOf(matcher.group(3), tokens);
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private String fill(String block, List<Token> listTokens) {
        Matcher matcher = PLACEHOLDER.matcher(block);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = find(name, listTokens) != null ? valueOf(name, listTokens) : valueOf(name, tokens);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private String valueOf(String name, List<Token> from) {
        Token token = find(name, from);
        return token == null || token.getValue() == null ? "" : escape(token.getValue());
    }

    private static Token find(String name, List<Token> from) {
        for (Token token : from) {
            if (token.getName().equals(name)) {
                return token;
            }
        }
        return null;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void write(OutputStream outputStream) throws IOException {
        outputStream.write(content.getBytes(StandardCharsets.UTF_8));
        outputStream.flush();
    }

    /**
     * The file the template was read from, or null when it was read from a stream.
     */
    public File getTemplateFile() {
        return templateFile;
    }
}
