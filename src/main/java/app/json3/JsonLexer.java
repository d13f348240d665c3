/*
 * Declares what a JSON lexer must provide: moving a character cursor, advancing tokens, and
 * reading the current token as typed values. It also exposes fastjson Feature checks, a locale, a
 * time zone and buffer positions.
 */
package app.json3;

import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lexer for JSON text.
 */
public interface JsonLexer {

    char getCurrent();

    char next();

    boolean hasMoreText();

    void skipWhitespace();

    void skipToken();

    void skipComment();

    int indexOfChar(char ch);

    void skipLine();

    void nextToken();

    String stringValue();

    String textValue();

    boolean isEnabled(Feature feature);

    String rawText();

    long longValueOf(char closeChar);

    Number numberValueOf(boolean negative);

    void close();

    int getTokenType();

    void reset();

    String numberString();

    float floatValue();

    BigDecimal decimalValue();

    String scanStringUntil(char endChar);

    long longValue();

    void setToken(int tok);

    boolean isEOF();

    /**
     * The result is typed as a wildcard Enum, so callers must cast it to the enum class they
     * passed as enumType.
     */
    Enum<?> enumValueOf(Class<?> enumType, SymbolTable symbolTable, char typeName);

    byte[] bytesValue();

    int intValue();

    Number numberValue();

    String scanStringFor(SymbolTable symbolTable);

    String scanFieldString(SymbolTable symbolTable, char endChar);

    String scanFieldName(SymbolTable symbolTable);

    Locale getLocale();

    TimeZone timeZone();

    int getBufferPosition();

    /**
     * Pairs with getBufferPosition, so a caller can record a position and later return the cursor
     * to it.
     */
    void setPosition(int pos);

    int getLength();

}
