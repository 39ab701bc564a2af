/*
 * Gson factory that wraps each type's normal adapter so that a value which fails to convert
 * becomes null instead of failing the whole parse. A read first parses the value into a tree and
 * then converts it with the delegate; writes go to the delegate unchanged. Because nested field
 * types also pass through the factory, one bad field is dropped while its siblings still parse.
 */
package com.zenrotor.mall.old.MyUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 宽松解析：类型对不上的值（如布尔字段给了 ""）当作没有，其余字段照常解析
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory for this type, so the wrapper never calls itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Parsing to a tree first consumes the whole value from the reader, so after a
                // failed conversion the stream sits at the next token and parsing carries on.
                // Syntax errors are thrown here, outside the try.
                JsonElement element = JsonParser.parseReader(in);
                try {
                    return delegate.fromJsonTree(element);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    return null;
                }
            }
        };
    }
}
