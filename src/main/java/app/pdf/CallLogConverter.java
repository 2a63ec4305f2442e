/*
 * Converts the two list columns to JSON text and back with Gson, using a new instance on each
 * call; each to/from pair must stay symmetrical so a row reads back as it was written.
 */
package app.pdf;

import androidx.room.TypeConverter;

import app.model.CallInfoModel;
import app.model.ChatMessage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Room converters for the list columns: a folder's calls (table_calllogmodel.callInfoModels) and a
 * thread's messages (table_smsmodel.messageChatModelList) are stored as JSON text.
 */
public class CallLogConverter {
    @TypeConverter
    public static String fromCallInfoModels(ArrayList<CallInfoModel> callInfoModels) {
        return new Gson().toJson(callInfoModels);
    }

    @TypeConverter
    public static ArrayList<CallInfoModel> toCallInfoModels(String value) {
        // The TypeToken keeps the element type at run time; without it Gson would return maps
        // instead of CallInfoModel objects. A null column value comes back as null.
        return new Gson().fromJson(value, new TypeToken<ArrayList<CallInfoModel>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromChatMessages(List<ChatMessage> chatMessages) {
        return new Gson().toJson(chatMessages);
    }

    @TypeConverter
    public static List<ChatMessage> toChatMessages(String value) {
        return new Gson().fromJson(value, new TypeToken<List<ChatMessage>>() {
        }.getType());
    }
}
