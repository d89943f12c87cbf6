/*
 * Retrofit converter factory that writes request bodies as JSON and parses response bodies with
 * one shared Gson, switching every JsonWriter and JsonReader to lenient mode. For each requested
 * type it looks up a TypeAdapter from that Gson and wraps it in one of the two inner converters.
 * Those converters are non-static inner classes, so each keeps a reference to the factory that
 * made it.
 */
package com.talnelin.station.data.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @description Converter factory that uses Gson for converting to and from entity bodies.
 * <p>
 * 使用宽松模式读写JSON的GsonConverterFactory
 */
public class LenientGsonConverterFactory extends Converter.Factory {
  /**
   * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
   * will use UTF-8.
   */
  public static LenientGsonConverterFactory create() {
    // Uses a default-configured Gson, so no custom type adapters or naming policies are
    // registered.
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
   */
  public static LenientGsonConverterFactory create(Gson gson) {
    return new LenientGsonConverterFactory(gson);
  }

  private final Gson gson;

  private LenientGsonConverterFactory(Gson gson) {
    // A null Gson fails when the factory is built rather than at the first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter lookup runs when Retrofit asks for a converter for a method's parameter type,
    // not on every request.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new LenientGsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new LenientGsonResponseBodyConverter<>(gson, adapter);
  }

  public class LenientGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private final Charset charset = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    LenientGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      // Characters are encoded as UTF-8 into an in-memory okio buffer, matching the charset
      // declared in the media type above.
      Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      jsonWriter.setLenient(true);
      adapter.write(jsonWriter, value);
      // Closing the JsonWriter flushes the wrapped writer, so all encoded bytes reach the buffer
      // before readByteString drains it.
      jsonWriter.close();
      return RequestBody.create(mediaType, buffer.readByteString());
    }
  }

  public class LenientGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    LenientGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      JsonReader jsonReader = gson.newJsonReader(value.charStream());
      // Lenient reading accepts input that strict Gson rejects, such as unquoted names or a bare
      // top-level string.
      jsonReader.setLenient(true);
      try {
        return adapter.read(jsonReader);
      } finally {
        // The body is closed in finally, so its underlying stream is released even when the
        // adapter throws on malformed JSON.
        value.close();
      }
    }
  }
}
