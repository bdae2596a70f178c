package app.core;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.DataSender;

/**
 * This class is intended to hold {@code DataSender} object.
 * It will be initialized with it.
 */
class DataSenderHolder {

    @NonNull
    private final DataSender dataSender;

    /**
     * The sender is fixed for the holder's lifetime. Callers must pass non-null, because nothing
     * here checks it.
     */
    public DataSenderHolder(@NonNull DataSender dataSender) {
        this.dataSender = dataSender;
    }

    @NonNull
    public DataSender getDataSender() {
        return dataSender;
    }
}
